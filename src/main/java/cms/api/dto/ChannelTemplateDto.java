/*
 * JPA entity for one channel template, keyed by a generated string UUID; services list templates
 * filtered by type.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 频道模板 */
@Data
@Entity
public class ChannelTemplateDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String name;
    private Integer type;
}
