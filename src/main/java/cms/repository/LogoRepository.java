package cms.repository;

import cms.api.dto.LogoDto;

public interface LogoRepository extends BaseRepository<LogoDto> {
}
