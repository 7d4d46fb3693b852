/*
 * Declares the announcement service: lists of announcements as Spring Data pages or plain lists,
 * filtered by organization code or name, a date range, a display type or a size, plus lookup by
 * id, save and delete.
 */
package cms.api;

import cms.api.dto.AnnouncementDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import utils.sql.PageVo;

/**
 * 
 * Description: 公告api
 * 
 */
public interface AnnouncementApi {

    /**
     * startDate and endDate apply together with orgCode, and the Pageable sets page number, size
     * and sort, so the returned Page holds one slice plus the total count.
     */
    Page<AnnouncementDto> getList(String orgCode, Date startDate,
                                Date endDate, Pageable page);

    List<AnnouncementDto> getList();

    AnnouncementDto getAnnouncement(final String id);

    Page<AnnouncementDto> getList(Pageable page);

    Page<AnnouncementDto> getList(String orgName, Pageable page);

    Page<AnnouncementDto> getList(Date startdate, Date endDate,
                                  Pageable page);

    String saveAnnouncement(AnnouncementDto announcement);

    Map deleteAnnouncement(String id);

    PageVo getUserZAnnouncement(Pageable page, String userId, String title, String orgCode);

    /**
     * 获取组织机构下面的站内信的列表信息
     * @param organizationId
     * @param isDelete
     * @return
     */
    List<AnnouncementDto> getAnnouncementsByCompany(Integer organizationId, boolean isDelete);

    List<AnnouncementDto> getShowAnnouncement(Integer type, Integer size, String orgCode);

    List<AnnouncementDto> getShowAnnouncementByOrgCode(Integer size, String orgCode);

    String toString();
}
