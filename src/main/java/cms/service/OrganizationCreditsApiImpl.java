/*
 * Stores the credits records that OrganizationApiImpl.changeScore writes, and lists them by
 * organization, send type and a range of days. The JSON variant wraps that page as total and rows.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.OrganizationCreditsApi;
import cms.api.dto.*;
import cms.repository.Repositories.*;
import com.alibaba.fastjson.JSONObject;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.text.*;
import java.util.*;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;
import org.springframework.util.StringUtils;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class OrganizationCreditsApiImpl implements OrganizationCreditsApi {

    private final OrganizationCreditsRepository organizationCreditsRepository;

    /** Credits of the organizations sent from startDate to endDate (yyyy-MM-dd, both days included). */
    public Page<OrganizationCreditsDto> findOrganizationCreditsByOrganizationAndSendTypeAndSendDatePage(List<OrganizationDto> organization, String sendType, String startDate, String endDate, Pageable pageable) throws ParseException {
        // The end day is widened by 86,399,999 ms (24 × 3,600,000 - 1) to its last millisecond, so
        // a record sent in the evening of the end day still falls in range; a null end stays null.
        Date end = day(endDate);
        // A null organization list hands in(...) a null value, not an empty list.
        return organizationCreditsRepository.findAll(alive(
                in("organization.id", organization == null ? null : organization.stream().map(OrganizationDto::getId).toList()),
                eq("sendType", sendType),
                between("sendDate", day(startDate), end == null ? null : new Date(end.getTime() + 86_399_999))),
                Results.newest(pageable));
    }

    private static Date day(String date) throws ParseException {
        // Blank or null gives null; any other text must match the pattern, or ParseException is
        // thrown, and the result is midnight in the default time zone.
        return StringUtils.hasText(date) ? new SimpleDateFormat("yyyy-MM-dd").parse(date) : null;
    }

    public JSONObject findOrganizationCreditsByOrganizationAndSendTypeAndSendDate(List<OrganizationDto> organization, String sendType, String startDate, String endDate, Pageable pageable) throws ParseException {
        Page<OrganizationCreditsDto> page = findOrganizationCreditsByOrganizationAndSendTypeAndSendDatePage(organization, sendType, startDate, endDate, pageable);
        JSONObject result = new JSONObject();
        // total counts the rows on all pages, while rows holds only the current page, copied by
        // Results.rows.
        result.put("total", page.getTotalElements());
        result.put("rows", Results.rows(page));
        return result;
    }

    public List<OrganizationCreditsDto> findByOrganization(OrganizationDto organizationId) {
        // Only the organization's id is read; a null organization throws NullPointerException.
        return organizationCreditsRepository.findAll(alive(eq("organization.id", organizationId.getId())), Results.NEWEST);
    }

    public Page<OrganizationCreditsDto> listOrganizationCreditsByOrganizationId(String organizationId, Pageable pageable) {
        return organizationCreditsRepository.findAll(alive(eq("organization.id", organizationId)), Results.newest(pageable));
    }

    public OrganizationCreditsDto saveOrganizationCredits(OrganizationCreditsDto organizationCredits) {
        return organizationCreditsRepository.save(organizationCredits);
    }
}
