package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/**
 * 频道下的文章
 */
@Data
@Entity
public class ArticleDto extends BaseDomainDto implements Serializable {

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
