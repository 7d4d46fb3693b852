/*
 * Article queries: the Specification-based ones inherited from BaseRepository plus two that Spring
 * Data derives from the method names.
 */
package cms.repository;

import cms.api.dto.*;
import java.util.Date;
import org.springframework.data.domain.*;

public interface ArticleRepository extends BaseRepository<ArticleDto> {

    /**
     * Each argument must match exactly and publishDate must be at or before the given date; a null
     * equality argument is matched as IS NULL, not ignored.
     */
    Page<ArticleDto> findByChannelAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(ChannelDto channel, Date publishDate, String param3, Boolean isDelete, String orgCode, Pageable pageable);

    /**
     * Like binds title as given, so callers add their own % wildcards.
     */
    Page<ArticleDto> findByChannelAndTitleLikeAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(ChannelDto channel, String title, Date publishDate, String param3, Boolean isDelete, String orgCode, Pageable pageable);
}
