/*
 * JPA entity for one province, the root of the region tree, keyed by a generated string UUID;
 * cities are matched to it by provCode.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 省份地址 */
@Data
@Entity
public class ProvinceAddressDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String provCode;
    private String provName;
    private String shortName;
}
