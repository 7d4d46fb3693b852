/*
 * JPA entity for one town, keyed by a generated string UUID; it names its parent twice, as the
 * areaCode value and as a many-to-one link.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 乡镇地址, 属于一个区县 */
@Data
@Entity
public class TownAddressDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String townCode;
    private String townName;
    private String shortName;
    private String areaCode;
    @ManyToOne
    private AreaAddressDto areaAddress;
}
