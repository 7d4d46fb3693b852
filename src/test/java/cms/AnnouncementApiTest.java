package cms;

import static org.assertj.core.api.Assertions.assertThat;

import cms.api.AnnouncementApi;
import cms.api.MemberReadAnnouncementApi;
import cms.api.dto.AnnouncementDto;
import cms.api.dto.MemberReadAnnouncementDto;
import cms.api.dto.OrganizationDto;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

class AnnouncementApiTest extends ServiceTest {

    @Autowired
    private AnnouncementApi announcementApi;

    @Autowired
    private MemberReadAnnouncementApi memberReadAnnouncementApi;

    private String announce(OrganizationDto organization, String title, Date createDate) {
        AnnouncementDto announcement = new AnnouncementDto();
        announcement.setTitle(title);
        announcement.setOrganization(organization);
        announcement.setCreateDate(createDate);
        return announcementApi.saveAnnouncement(announcement);
    }

    @Test
    void aMemberReadsTheAnnouncementsOfItsOrganization() {
        OrganizationDto own = organization("ann-own");
        String read = announce(own, "read", null);
        announce(own, "unread", null);
        announce(organization("ann-other"), "other", null);
        assertThat(announcementApi.getList("ann-own", null, null, PageRequest.of(0, 10)))
                .extracting(AnnouncementDto::getTitle).containsExactlyInAnyOrder("unread", "read");
        MemberReadAnnouncementDto mark = new MemberReadAnnouncementDto();
        mark.setReadId(read);
        mark.setUserId("u1");
        memberReadAnnouncementApi.updateIsRead(mark);

        List<?> rows = announcementApi.getUserZAnnouncement(PageRequest.of(0, 10), "u1", null, "ann-own").getRows();
        assertThat(rows).extracting(row -> ((Map<?, ?>) row).get("title") + ":" + ((Map<?, ?>) row).get("isRead"))
                .containsExactlyInAnyOrder("unread:false", "read:true");
    }

    @Test
    void deletedAnnouncementsLeaveTheListsButAreFoundById() {
        OrganizationDto organization = organization("ann-del");
        String id = announce(organization, "gone", null);
        assertThat(announcementApi.deleteAnnouncement(id)).containsEntry("success", true);
        assertThat(announcementApi.getShowAnnouncementByOrgCode(5, "ann-del")).isEmpty();
        assertThat(announcementApi.getAnnouncement(id).getIsDelete()).isTrue();
        assertThat(announcementApi.deleteAnnouncement("unknown")).containsEntry("success", false);
    }

    @Test
    void datedListsAndShownAnnouncementsKeepTheirBounds() {
        OrganizationDto organization = organization("ann-dates");
        announce(organization, "old", new Date(1_000_000L));
        announce(organization, "mid", new Date(2_000_000L));
        announce(organization, "new", new Date(3_000_000L));
        assertThat(announcementApi.getList(new Date(1_500_000L), new Date(2_500_000L), PageRequest.of(0, 10)))
                .extracting(AnnouncementDto::getTitle).containsExactly("mid");
        assertThat(announcementApi.getShowAnnouncementByOrgCode(2, "ann-dates"))
                .extracting(AnnouncementDto::getTitle).containsExactly("new", "mid");
    }
}
