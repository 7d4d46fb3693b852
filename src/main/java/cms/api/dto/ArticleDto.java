/*
 * JPA entity for one article, keyed by a generated string UUID and linked to its channel and to an
 * organization, which score-mall queries require to be null.
 */
package cms.api.dto;

import jakarta.persistence.*;
import java.util.Date;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 频道下的文章 */
@Data
@Entity
public class ArticleDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String title;
    private String content;
    @ManyToOne
    private ChannelDto channel;
    private Date publishDate;
    private String param3;
    private Boolean isShow;
    @ManyToOne
    private OrganizationDto organization;
}
