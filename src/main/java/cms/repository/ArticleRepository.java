package cms.repository;

import cms.api.dto.ArticleDto;

public interface ArticleRepository extends BaseRepository<ArticleDto> {
}
