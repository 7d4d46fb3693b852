/*
 * Reads announcement read records by read id or user id and updates one record through
 * updateIsRead, which returns a MemberReadAnnouncementDto.
 */
package cms.api;

import cms.api.dto.MemberReadAnnouncementDto;

import java.util.List;

public interface MemberReadAnnouncementApi {

    List<MemberReadAnnouncementDto> getReadAnnounceListByReadId(String readId);

    List<MemberReadAnnouncementDto> getReadAnnounceByUserId(String userId);

    MemberReadAnnouncementDto getReadAnnounceByReadId(String readId);

    MemberReadAnnouncementDto updateIsRead(MemberReadAnnouncementDto readAnnouncement);

    String toString();


}
