/*
 * Queries organization credit records for a list of organizations by send type and a date range,
 * as a Spring Data Page or a fastjson JSONObject, and lists or saves credits per organization.
 */
package cms.api;

import cms.api.dto.OrganizationCreditsDto;
import cms.api.dto.OrganizationDto;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 
 * Description:  机构返点接口
 */
public interface OrganizationCreditsApi {

	String toString();

	/**
	 * The dates come in as Strings and the method declares ParseException, so callers must catch
	 * or rethrow it.
	 */
	Page<OrganizationCreditsDto> findOrganizationCreditsByOrganizationAndSendTypeAndSendDatePage(List<OrganizationDto> organization, String sendType, String startDate, String endDate, Pageable pageable) throws ParseException;
	
	JSONObject findOrganizationCreditsByOrganizationAndSendTypeAndSendDate(List<OrganizationDto> organization, String sendType, String startDate, String endDate, Pageable pageable) throws ParseException;

	List<OrganizationCreditsDto> findByOrganization(OrganizationDto organizationId);

	Page<OrganizationCreditsDto> listOrganizationCreditsByOrganizationId(String organizationId, Pageable pageable);

	OrganizationCreditsDto saveOrganizationCredits(OrganizationCreditsDto organizationCredits);
}
