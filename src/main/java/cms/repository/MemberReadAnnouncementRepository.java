package cms.repository;

import cms.api.dto.MemberReadAnnouncementDto;

public interface MemberReadAnnouncementRepository extends BaseRepository<MemberReadAnnouncementDto> {
}
