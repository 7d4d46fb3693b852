package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.NEWEST;

import cms.api.FloorApi;
import cms.api.FloorContentApi;
import cms.api.dto.FloorContentDto;
import cms.api.dto.FloorDto;
import cms.api.dto.FloorTemplateDto;
import cms.api.dto.OrganizationDto;
import cms.repository.FloorRepository;
import cms.repository.FloorTemplateRepository;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class FloorApiImpl implements FloorApi {

    private final FloorRepository floorRepository;

    private final FloorTemplateRepository floorTemplateRepository;

    private final FloorContentApi floorContentApi;

    @Override
    public List<FloorDto> getList(Integer version, Boolean isShow, Boolean isDelete) {
        return floorRepository.findAll(all(eq("version", version), eq("isShow", isShow), eq("isDelete", isDelete)), NEWEST);
    }

    @Override
    public Map saveFloor(FloorDto floor) {
        return Results.saved(floorRepository.save(floor));
    }

    @Override
    public Page<FloorDto> getFloorListInfo(Pageable page) {
        return getFloorListInfo(null, null, page);
    }

    @Override
    public Page<FloorDto> getFloorListInfo(String name, String orgCode, Pageable page) {
        return floorRepository.findAll(alive(contains("name", name), eq("organization.orgCode", orgCode)),
                Results.newest(page));
    }

    /** {"floor": the floor, "contents": its contents}. */
    @Override
    public Map getFloor(String id) {
        Map<String, Object> floor = new LinkedHashMap<>();
        floor.put("floor", getFloorInfo(id));
        floor.put("contents", floorContentApi.findFlorrContentByFloorId(id));
        return floor;
    }

    @Override
    public FloorDto getFloorInfo(String id) {
        return floorRepository.findById(id).orElse(null);
    }

    @Override
    public Map deleteFloor(String id) {
        return Results.delete(floorRepository, id);
    }

    @Override
    public List<FloorTemplateDto> getFloorTemplateInfoByStore(String storeId) {
        return floorTemplateRepository.findAll(alive(eq("storeId", storeId)), NEWEST);
    }

    @Override
    public FloorTemplateDto getFloorTemplateInfo(String id) {
        return floorTemplateRepository.findById(id).orElse(null);
    }

    @Override
    public List<FloorDto> getList() {
        return floorRepository.findAll(alive(), NEWEST);
    }

    @Override
    public List<FloorDto> getListByUserId(String userId) {
        return floorRepository.findAll(alive(eq("userId", userId)), NEWEST);
    }

    @Override
    public List<FloorDto> findFloorList(Integer type, String orgCode, String storeId) {
        return floorRepository.findAll(alive(eq("type", type), place(orgCode, storeId)), NEWEST);
    }

    /** The contents of each floor that findFloorList gives, keyed by floor id. */
    @Override
    public Map<String, List<FloorContentDto>> findFloorContent(Integer type, String orgCode, String storeId) {
        Map<String, List<FloorContentDto>> contents = new LinkedHashMap<>();
        findFloorList(type, orgCode, storeId).forEach(floor -> contents.put(floor.getId(),
                floorContentApi.findFlorrContentByFloorId(floor.getId())));
        return contents;
    }

    @Override
    public List<FloorDto> getFloorsByFloorTemplate(FloorTemplateDto floorTemplate, boolean isDelete) {
        return floorRepository.findAll(all(eq("floorTemplate.id", floorTemplate.getId()), eq("isDelete", isDelete)), NEWEST);
    }

    /** The organization's count of floors as "num". */
    @Override
    public Map checkFloorNum(OrganizationDto organization) {
        Map<String, Object> result = Results.of(true, "counted");
        result.put("num", floorRepository.count(alive(eq("organization.id", organization.getId()))));
        return result;
    }
}
