/*
 * JPA entity for one item shown on a floor, keyed by a generated string UUID and linked
 * many-to-one to that floor.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 楼层内容 */
@Data
@Entity
public class FloorContentDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String name;
    private String imageUrl;
    @ManyToOne
    private FloorDto floor;
}
