package cms.service;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.JpaRepository;
import sinomall.global.dto.base.BaseDomainDto;

/**
 * What the services share: the result map {"success", "msg"[, "data"]}, soft deletion and the
 * orders of lists.
 */
final class Results {

    static final Sort NEWEST = Sort.by(Sort.Direction.DESC, "createDate");

    static final Sort SHOW_INDEX = Sort.by("showIndex");

    private Results() {
    }

    static Map<String, Object> of(boolean success, String msg) {
        Map<String, Object> result = new HashMap<>();
        result.put("success", success);
        result.put("msg", msg);
        return result;
    }

    static Map<String, Object> saved(Object data) {
        Map<String, Object> result = of(true, "saved");
        result.put("data", data);
        return result;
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

    static Pageable newest(Pageable page) {
        return sorted(page, NEWEST);
    }
}
