package cms.service;

import java.util.*;
import org.springframework.data.domain.*;
import org.springframework.data.jpa.repository.JpaRepository;
import sinomall.global.dto.base.BaseDomainDto;

/** The result map {"success", "msg"[, "data"]}, soft deletion and the orders of lists. */
final class Results {

    static final Sort NEWEST = Sort.by(Sort.Direction.DESC, "createDate");

    static final Sort SHOW_INDEX = Sort.by("showIndex");

    private Results() {
    }

    static Map<String, Object> of(boolean success, String msg) {
        return new HashMap<>(Map.of("success", success, "msg", msg));
    }

    static Map<String, Object> saved(Object data) {
        return new HashMap<>(Map.of("success", true, "msg", "saved", "data", data));
    }

    /** Marks the row deleted; an unknown id gives success=false. */
    static <T extends BaseDomainDto> Map<String, Object> delete(JpaRepository<T, String> repository, String id) {
        Optional<T> row = Optional.ofNullable(id).flatMap(repository::findById);
        row.ifPresent(dto -> {
            dto.setIsDelete(true);
            repository.save(dto);
        });
        return row.isPresent() ? of(true, "deleted") : of(false, "not found: " + id);
    }

    /** The caller's page, in order sort when it names no order. */
    static Pageable sorted(Pageable page, Sort sort) {
        return page.getSort().isSorted() ? page : PageRequest.of(page.getPageNumber(), page.getPageSize(), sort);
    }

    /** A copy that Hessian can write: on Java 17 it can't write the unmodifiable Page.getContent(). */
    static <T> List<T> rows(Page<T> page) {
        return new ArrayList<>(page.getContent());
    }

    static Pageable newest(Pageable page) {
        return sorted(page, NEWEST);
    }
}
