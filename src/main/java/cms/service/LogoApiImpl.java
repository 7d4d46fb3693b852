/*
 * Stores logos and lists those of one organization, newest createDate first.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.LogoApi;
import cms.api.dto.*;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.List;
import lombok.RequiredArgsConstructor;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class LogoApiImpl implements LogoApi {

    private final LogoRepository logoRepository;

    public List<LogoDto> findLogoByOrganization(OrganizationDto organizationId) {
        // Only the id of the passed OrganizationDto is read; a null organization makes getId throw
        // NullPointerException.
        return logoRepository.findAll(alive(eq("organization.id", organizationId.getId())), Results.NEWEST);
    }

    public LogoDto saveLogo(LogoDto logo) {
        // Returns the logo as the repository gives it back after saving.
        return logoRepository.save(logo);
    }
}
