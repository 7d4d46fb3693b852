/*
 * JPA entity marking that one user read one announcement, keyed by a generated string UUID;
 * AnnouncementApiImpl counts a mark only when isRead is true.
 */
package cms.api.dto;

import jakarta.persistence.*;
import lombok.Data;
import org.hibernate.annotations.UuidGenerator;
import sinomall.global.dto.base.BaseDomainDto;

/** 会员对公告的阅读标记, readId 为公告 id */
@Data
@Entity
public class MemberReadAnnouncementDto extends BaseDomainDto {

    @Id
    @UuidGenerator
    private String id;
    private String readId;
    private String userId;
    private Boolean isRead;
}
