package cms.api.dto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import java.io.Serializable;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/**
 * 省份地址
 */
@Data
@Entity
public class ProvinceAddressDto extends BaseDomainDto implements Serializable {

    @Id
    @UuidGenerator
    private String id;

    private String provCode;

    private String provName;

    private String shortName;
}
