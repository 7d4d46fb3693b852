package cms.service;

import static cms.repository.Specs.*;

import cms.api.LogoApi;
import cms.api.dto.LogoDto;
import cms.api.dto.OrganizationDto;
import cms.repository.LogoRepository;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.List;
import lombok.RequiredArgsConstructor;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class LogoApiImpl implements LogoApi {

    private final LogoRepository logoRepository;

    @Override
    public List<LogoDto> findLogoByOrganization(OrganizationDto organizationId) {
        return logoRepository.findAll(alive(eq("organization.id", organizationId.getId())), Results.NEWEST);
    }

    @Override
    public LogoDto saveLogo(LogoDto logo) {
        return logoRepository.save(logo);
    }
}
