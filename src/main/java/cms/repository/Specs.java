package cms.repository;

import jakarta.persistence.criteria.*;
import java.util.*;
import org.springframework.data.jpa.domain.Specification;

/** Query conditions; a path such as "organization.orgCode" follows links, a null or empty value filters nothing. */
public final class Specs {

    private Specs() {
    }

    @SafeVarargs
    public static <T> Specification<T> all(Specification<T>... specs) {
        return Specification.allOf(specs);
    }

    /** The given conditions on rows that are not deleted. */
    @SafeVarargs
    public static <T> Specification<T> alive(Specification<T>... specs) {
        return all(specs).and((root, query, cb) -> {
            Path<Boolean> isDelete = root.get("isDelete");
            return cb.or(cb.isNull(isDelete), cb.isFalse(isDelete));
        });
    }

    public static <T> Specification<T> eq(String path, Object value) {
        return (root, query, cb) -> value == null ? null : cb.equal(path(root, path), value);
    }

    public static <T> Specification<T> contains(String path, String value) {
        return (root, query, cb) -> value == null || value.isEmpty() ? null
                : cb.like(path(root, path), "%" + value + "%");
    }

    public static <T> Specification<T> in(String path, Collection<?> values) {
        return (root, query, cb) -> values == null ? null : path(root, path).in(values);
    }

    public static <T> Specification<T> isNull(String path) {
        return (root, query, cb) -> cb.isNull(path(root, path));
    }

    /** path within [from, to]; an open bound when null. */
    public static <T> Specification<T> between(String path, Date from, Date to) {
        return all((root, query, cb) -> from == null ? null : cb.greaterThanOrEqualTo(path(root, path), from),
                (root, query, cb) -> to == null ? null : cb.lessThanOrEqualTo(path(root, path), to));
    }

    /** Content of an organization's mall: the organization set, no store. */
    public static <T> Specification<T> atMall(String orgCode) {
        return all((root, query, cb) -> cb.isNotNull(root.get("organization")),
                eq("organization.orgCode", orgCode), isNull("storeId"));
    }

    /** Content of the store when storeId is given, else of the organization's mall, else of the score mall. */
    public static <T> Specification<T> place(String orgCode, String storeId) {
        return storeId != null ? eq("storeId", storeId) : orgCode != null ? atMall(orgCode) : atScoreMall();
    }

    /** Content of the score mall: neither an organization nor a store. */
    public static <T> Specification<T> atScoreMall() {
        return all(isNull("organization"), isNull("storeId"));
    }

    @SuppressWarnings("unchecked")
    private static <Y> Path<Y> path(Root<?> root, String path) {
        Path<?> p = root;
        for (String name : path.split("\\.")) {
            p = p.get(name);
        }
        return (Path<Y>) p;
    }
}
