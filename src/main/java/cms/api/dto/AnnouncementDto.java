/*
 * JPA entity for one announcement, keyed by a string UUID that Hibernate generates on first save
 * and linked many-to-one to an organization.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 公告 (站内信) */
@Data
@Entity
public class AnnouncementDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String title;
    private String content;
    private Integer type;
    @ManyToOne
    private OrganizationDto organization;
}
