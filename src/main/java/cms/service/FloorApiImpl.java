/*
 * Serves floors and floor templates and joins each floor with its contents through
 * FloorContentApi. Plain lists come newest createDate first, and pages keep the caller's sort when
 * it names one. Deletion only marks a floor deleted, through Results.delete. findFloorContent runs
 * one content query for each floor it finds.
 */
package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.NEWEST;

import cms.api.*;
import cms.api.dto.*;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.*;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class FloorApiImpl implements FloorApi {

    private final FloorRepository floorRepository;

    private final FloorTemplateRepository floorTemplateRepository;

    private final FloorContentApi floorContentApi;

    public List<FloorDto> getList(Integer version, Boolean isShow, Boolean isDelete) {
        // isDelete is matched as the caller passes it, so deleted floors can be listed as well as
        // kept ones.
        return floorRepository.findAll(all(eq("version", version), eq("isShow", isShow), eq("isDelete", isDelete)), NEWEST);
    }

    public Map saveFloor(FloorDto floor) {
        // Returns {success: true, msg: "saved", data: the saved floor}.
        return Results.saved(floorRepository.save(floor));
    }

    public Page<FloorDto> getFloorListInfo(Pageable page) {
        return getFloorListInfo(null, null, page);
    }

    public Page<FloorDto> getFloorListInfo(String name, String orgCode, Pageable page) {
        return floorRepository.findAll(alive(contains("name", name), eq("organization.orgCode", orgCode)),
                Results.newest(page));
    }

    public Map getFloor(String id) {
        // The LinkedHashMap keeps the keys in the order floor, then contents, for callers that
        // read them in order.
        Map<String, Object> floor = new LinkedHashMap<>();
        floor.put("floor", getFloorInfo(id));
        floor.put("contents", floorContentApi.findFlorrContentByFloorId(id));
        return floor;
    }

    public FloorDto getFloorInfo(String id) {
        // Gives null when no floor has this id.
        return floorRepository.findById(id).orElse(null);
    }

    public Map deleteFloor(String id) {
        // Marks the floor deleted and saves it; an unknown or null id changes nothing and gives
        // success=false.
        return Results.delete(floorRepository, id);
    }

    public List<FloorTemplateDto> getFloorTemplateInfoByStore(String storeId) {
        return floorTemplateRepository.findAll(alive(eq("storeId", storeId)), NEWEST);
    }

    public FloorTemplateDto getFloorTemplateInfo(String id) {
        return floorTemplateRepository.findById(id).orElse(null);
    }

    public List<FloorDto> getList() {
        return floorRepository.findAll(alive(), NEWEST);
    }

    public List<FloorDto> getListByUserId(String userId) {
        return floorRepository.findAll(alive(eq("userId", userId)), NEWEST);
    }

    public List<FloorDto> findFloorList(Integer type, String orgCode, String storeId) {
        return floorRepository.findAll(alive(eq("type", type), place(orgCode, storeId)), NEWEST);
    }

    public Map<String, List<FloorContentDto>> findFloorContent(Integer type, String orgCode, String storeId) {
        // The LinkedHashMap keeps the floors in the newest-first order of findFloorList; one
        // content query runs per floor, so N floors cost N+1 queries.
        Map<String, List<FloorContentDto>> contents = new LinkedHashMap<>();
        findFloorList(type, orgCode, storeId).forEach(floor -> contents.put(floor.getId(),
                floorContentApi.findFlorrContentByFloorId(floor.getId())));
        return contents;
    }

    public List<FloorDto> getFloorsByFloorTemplate(FloorTemplateDto floorTemplate, boolean isDelete) {
        // floorTemplate must not be null, because its id is read here.
        return floorRepository.findAll(all(eq("floorTemplate.id", floorTemplate.getId()), eq("isDelete", isDelete)), NEWEST);
    }

    public Map checkFloorNum(OrganizationDto organization) {
        // Results.of returns a mutable HashMap, so num can be added to it; count gives a long,
        // e.g. 2L for two floors.
        Map<String, Object> result = Results.of(true, "counted");
        result.put("num", floorRepository.count(alive(eq("organization.id", organization.getId()))));
        return result;
    }
}
