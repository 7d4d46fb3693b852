package cms.repository;

import org.springframework.data.jpa.repository.*;
import org.springframework.data.repository.NoRepositoryBean;

/** 以字符串为主键的 DTO 仓库, 可按 {@link Specs} 组合条件查询. */
@NoRepositoryBean
public interface BaseRepository<T> extends JpaRepository<T, String>, JpaSpecificationExecutor<T> {
}
