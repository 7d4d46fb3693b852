/*
 * Finds the logos for an organization DTO and saves a logo, returning a LogoDto.
 */
package cms.api;

import cms.api.dto.LogoDto;
import cms.api.dto.OrganizationDto;

import java.util.List;

/**
 * 
 * Description:  页面logo图标接口
 */
public interface LogoApi {

	String toString();

	List<LogoDto> findLogoByOrganization(OrganizationDto organizationId);

	LogoDto saveLogo(LogoDto logo);
}
