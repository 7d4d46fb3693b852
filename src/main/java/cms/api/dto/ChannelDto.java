/*
 * JPA entity for one channel that groups articles, keyed by a generated string UUID and linked
 * many-to-one to an organization.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 频道 */
@Data
@Entity
public class ChannelDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String name;
    private Integer type;
    private Boolean isShow;
    private Integer showIndex;
    @ManyToOne
    private OrganizationDto organization;
}
