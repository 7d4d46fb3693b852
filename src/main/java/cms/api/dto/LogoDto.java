/*
 * JPA entity holding one logo image URL for an organization, keyed by a generated string UUID.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 页面logo图标 */
@Data
@Entity
public class LogoDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String imageUrl;
    @ManyToOne
    private OrganizationDto organization;
}
