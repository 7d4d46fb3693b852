package cms.service;

import static cms.repository.Specs.*;

import cms.api.FloorTemplateApi;
import cms.api.dto.FloorTemplateDto;
import cms.repository.FloorTemplateRepository;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class FloorTemplateApiImpl implements FloorTemplateApi {

    private final FloorTemplateRepository floorTemplateRepository;

    @Override
    public Page<FloorTemplateDto> getFloorTemplates(String name, String orgCode, Pageable page) {
        return floorTemplateRepository.findAll(alive(contains("name", name), eq("organization.orgCode", orgCode)),
                Results.newest(page));
    }

    @Override
    public void deleteDataById(String id) {
        Results.delete(floorTemplateRepository, id);
    }

    @Override
    public FloorTemplateDto findDataById(String id) {
        return floorTemplateRepository.findById(id).orElse(null);
    }

    @Override
    public void saveBean(FloorTemplateDto floorTemplate) {
        floorTemplateRepository.save(floorTemplate);
    }
}
