/*
 * JPA entity for one floor, keyed by a generated string UUID; it points to its template and, like
 * banners, to an organization and a store id.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 楼层 */
@Data
@Entity
public class FloorDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String name;
    private Integer version;
    private Integer type;
    private Boolean isShow;
    private String userId;
    @ManyToOne
    private FloorTemplateDto floorTemplate;
    @ManyToOne
    private OrganizationDto organization;
    private String storeId;
}
