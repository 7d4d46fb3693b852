/*
 * Records which announcements a member has read, and finds those records by readId, the
 * announcement's id, or by the member's userId.
 */
package cms.service;

import static cms.repository.Specs.*;

import cms.api.MemberReadAnnouncementApi;
import cms.api.dto.MemberReadAnnouncementDto;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.List;
import lombok.RequiredArgsConstructor;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class MemberReadAnnouncementApiImpl implements MemberReadAnnouncementApi {

    private final MemberReadAnnouncementRepository memberReadAnnouncementRepository;

    public List<MemberReadAnnouncementDto> getReadAnnounceListByReadId(String readId) {
        return memberReadAnnouncementRepository.findAll(alive(eq("readId", readId)), Results.NEWEST);
    }

    public List<MemberReadAnnouncementDto> getReadAnnounceByUserId(String userId) {
        return memberReadAnnouncementRepository.findAll(alive(eq("userId", userId)), Results.NEWEST);
    }

    public MemberReadAnnouncementDto getReadAnnounceByReadId(String readId) {
        // The first row of the newest-first list, that is, the most recently created record for
        // this readId, or null when there is none.
        return getReadAnnounceListByReadId(readId).stream().findFirst().orElse(null);
    }

    public MemberReadAnnouncementDto updateIsRead(MemberReadAnnouncementDto readAnnouncement) {
        // Marks the given record read and stores it as passed, so the caller must supply userId
        // and readId.
        readAnnouncement.setIsRead(true);
        return memberReadAnnouncementRepository.save(readAnnouncement);
    }
}
