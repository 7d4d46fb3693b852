/*
 * JPA entity for one floor template, keyed by a generated string UUID and owned through an
 * organization link and a store id.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 楼层模板 */
@Data
@Entity
public class FloorTemplateDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String name;
    @ManyToOne
    private OrganizationDto organization;
    private String storeId;
}
