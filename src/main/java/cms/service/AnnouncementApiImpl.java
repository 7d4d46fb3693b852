/*
 * Lists, saves and deletes announcements over Motan and reports for each user whether an
 * announcement was read. Queries are built from Specs, so a null orgCode or null dates widen a
 * list to every organization or every date. Paged lists go through Results.newest and fixed-size
 * lists through Results.NEWEST. Read state comes from the member read marks.
 */
package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.NEWEST;
import static cms.service.Results.newest;

import cms.api.AnnouncementApi;
import cms.api.dto.AnnouncementDto;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.*;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;
import utils.sql.PageVo;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class AnnouncementApiImpl implements AnnouncementApi {

    private final AnnouncementRepository announcementRepository;

    private final MemberReadAnnouncementRepository memberReadAnnouncementRepository;

    public Page<AnnouncementDto> getList(String orgCode, Date startDate, Date endDate, Pageable page) {
        // Both date bounds are inclusive on createDate; either may be null for an open end.
        return announcementRepository.findAll(alive(eq("organization.orgCode", orgCode),
                between("createDate", startDate, endDate)), newest(page));
    }

    public List<AnnouncementDto> getList() {
        return announcementRepository.findAll(alive(), NEWEST);
    }

    public AnnouncementDto getAnnouncement(String id) {
        // Returns null when absent and does not skip deleted rows.
        return announcementRepository.findById(id).orElse(null);
    }

    public Page<AnnouncementDto> getList(Pageable page) {
        return getList(null, null, null, page);
    }

    public Page<AnnouncementDto> getList(String orgName, Pageable page) {
        // Substring match on the organization's name; a null or empty orgName lists all live
        // announcements.
        return announcementRepository.findAll(alive(contains("organization.orgName", orgName)), newest(page));
    }

    public Page<AnnouncementDto> getList(Date startdate, Date endDate, Pageable page) {
        return getList(null, startdate, endDate, page);
    }

    public String saveAnnouncement(AnnouncementDto announcement) {
        return announcementRepository.save(announcement).getId();
    }

    public Map deleteAnnouncement(String id) {
        return Results.delete(announcementRepository, id);
    }

    public PageVo getUserZAnnouncement(Pageable page, String userId, String title, String orgCode) {
        Page<AnnouncementDto> announcements = announcementRepository.findAll(
                alive(eq("organization.orgCode", orgCode), contains("title", title)), newest(page));
        // Runs one exists query per announcement on the page; a null userId drops the user
        // condition, so any user's mark counts.
        List<Map<String, Object>> rows = Results.rows(announcements.map(a -> {
            Map<String, Object> row = new HashMap<>();
            row.put("id", a.getId());
            row.put("title", a.getTitle());
            row.put("content", a.getContent());
            row.put("createDate", a.getCreateDate());
            row.put("isRead", memberReadAnnouncementRepository.exists(
                    alive(eq("readId", a.getId()), eq("userId", userId), eq("isRead", true))));
            return row;
        }));
        return new PageVo(rows, announcements.getTotalElements(), page.getPageNumber(), page.getPageSize());
    }

    public List<AnnouncementDto> getAnnouncementsByCompany(Integer organizationId, boolean isDelete) {
        // Uses all, not alive, so isDelete is matched exactly and rows whose isDelete is null
        // match neither true nor false. A null organizationId becomes the string "null" rather
        // than dropping the filter, while 7 becomes "7".
        return announcementRepository.findAll(
                all(eq("organization.id", String.valueOf(organizationId)), eq("isDelete", isDelete)), NEWEST);
    }

    public List<AnnouncementDto> getShowAnnouncement(Integer type, Integer size, String orgCode) {
        // Takes the first page of size rows, so size 5 gives the first five in NEWEST order;
        // PageRequest.of needs size of at least 1, and a null type matches any type.
        return Results.rows(announcementRepository.findAll(alive(eq("type", type), eq("organization.orgCode", orgCode)),
                PageRequest.of(0, size, NEWEST)));
    }

    public List<AnnouncementDto> getShowAnnouncementByOrgCode(Integer size, String orgCode) {
        return getShowAnnouncement(null, size, orgCode);
    }
}
