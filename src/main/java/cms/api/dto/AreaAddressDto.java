/*
 * JPA entity for one area, keyed by a generated string UUID; it names its city twice, as the
 * cityCode value and as a many-to-one link.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 区县地址, 属于一个城市 */
@Data
@Entity
public class AreaAddressDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String areaCode;
    private String areaName;
    private String shortName;
    private String cityCode;
    @ManyToOne
    private CityAddressDto cityAddress;
}
