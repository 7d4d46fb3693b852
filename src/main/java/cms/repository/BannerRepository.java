package cms.repository;

import cms.api.dto.BannerDto;

public interface BannerRepository extends BaseRepository<BannerDto> {
}
