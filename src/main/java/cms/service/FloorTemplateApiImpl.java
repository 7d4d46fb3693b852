/*
 * Serves floor templates by a part of their name and by organization code, stores them, and
 * soft-deletes them by id.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.FloorTemplateApi;
import cms.api.dto.FloorTemplateDto;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class FloorTemplateApiImpl implements FloorTemplateApi {

    private final FloorTemplateRepository floorTemplateRepository;

    public Page<FloorTemplateDto> getFloorTemplates(String name, String orgCode, Pageable page) {
        return floorTemplateRepository.findAll(alive(contains("name", name), eq("organization.orgCode", orgCode)),
                Results.newest(page));
    }

    public void deleteDataById(String id) {
        // The result map of Results.delete is dropped, so an unknown id passes silently.
        Results.delete(floorTemplateRepository, id);
    }

    public FloorTemplateDto findDataById(String id) {
        // Gives null when the id is unknown.
        return floorTemplateRepository.findById(id).orElse(null);
    }

    public void saveBean(FloorTemplateDto floorTemplate) {
        floorTemplateRepository.save(floorTemplate);
    }
}
