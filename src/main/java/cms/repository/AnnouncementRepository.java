package cms.repository;

import cms.api.dto.AnnouncementDto;

public interface AnnouncementRepository extends BaseRepository<AnnouncementDto> {
}
