package cms.service;

import static cms.repository.Specs.*;

import cms.api.MemberReadAnnouncementApi;
import cms.api.dto.MemberReadAnnouncementDto;
import cms.repository.MemberReadAnnouncementRepository;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.List;
import lombok.RequiredArgsConstructor;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class MemberReadAnnouncementApiImpl implements MemberReadAnnouncementApi {

    private final MemberReadAnnouncementRepository memberReadAnnouncementRepository;

    @Override
    public List<MemberReadAnnouncementDto> getReadAnnounceListByReadId(String readId) {
        return memberReadAnnouncementRepository.findAll(alive(eq("readId", readId)), Results.NEWEST);
    }

    @Override
    public List<MemberReadAnnouncementDto> getReadAnnounceByUserId(String userId) {
        return memberReadAnnouncementRepository.findAll(alive(eq("userId", userId)), Results.NEWEST);
    }

    @Override
    public MemberReadAnnouncementDto getReadAnnounceByReadId(String readId) {
        return getReadAnnounceListByReadId(readId).stream().findFirst().orElse(null);
    }

    /** Stores the mark as read. */
    @Override
    public MemberReadAnnouncementDto updateIsRead(MemberReadAnnouncementDto readAnnouncement) {
        readAnnouncement.setIsRead(true);
        return memberReadAnnouncementRepository.save(readAnnouncement);
    }
}
