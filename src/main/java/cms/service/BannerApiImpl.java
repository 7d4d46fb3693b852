/*
 * Stores banners over Motan and finds them by name, display position, type, store or organization.
 * Where a banner belongs is decided through Specs: atMall, eq on storeId, atScoreMall, or place
 * choosing among them. Single-banner lookups go through first, which keeps the top match in
 * SHOW_INDEX order, so duplicates at one place yield one banner.
 */
package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.SHOW_INDEX;

import cms.api.BannerApi;
import cms.api.dto.*;
import cms.api.dto.store.StoreDto;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.List;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;
import org.springframework.data.jpa.domain.Specification;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class BannerApiImpl implements BannerApi {

    private final BannerRepository bannerRepository;

    public List<BannerDto> getBannerList(Pageable page) {
        return getBannerListByParams(null, null, null, page);
    }

    public List<BannerDto> getBannerListByParams(String name, Integer type, Boolean isShow, Pageable page) {
        return Results.rows(bannerRepository.findAll(alive(contains("name", name), eq("type", type), eq("isShow", isShow)),
                Results.sorted(page, SHOW_INDEX)));
    }

    public List<BannerDto> getAllBannerAtMall() {
        // With a null orgCode, atMall still needs an organization and no store, so this lists the
        // mall banners of every organization.
        return bannerRepository.findAll(alive(atMall(null)), SHOW_INDEX);
    }

    public List<BannerDto> getBannerByOrganization(OrganizationDto organizationId) {
        // A null argument throws; an organization without id lists every live banner.
        return bannerRepository.findAll(alive(eq("organization.id", organizationId.getId())), SHOW_INDEX);
    }

    public void deleteBanner(String id) {
        // The result of Results.delete is discarded.
        Results.delete(bannerRepository, id);
    }

    public BannerDto findBannerById(String id) {
        return bannerRepository.findById(id).orElse(null);
    }

    public BannerDto findBannerByNameAtMall(String name, String orgCode) {
        return first(alive(contains("name", name), atMall(orgCode)));
    }

    public BannerDto findBannerByNameAtStore(String name, String storeId) {
        // A null storeId drops the store condition, so a banner anywhere can match.
        return first(alive(contains("name", name), eq("storeId", storeId)));
    }

    public BannerDto findBannerByNameAtScoreMall(String name) {
        return first(alive(contains("name", name), atScoreMall()));
    }

    public BannerDto findBannerByShowIndexAtMall(String orgCode, int showIndex) {
        return first(alive(eq("showIndex", showIndex), atMall(orgCode)));
    }

    public BannerDto findBannerByShowIndexAtStore(int showIndex, String storeId) {
        return first(alive(eq("showIndex", showIndex), eq("storeId", storeId)));
    }

    public BannerDto findBannerByShowIndexAtScoreMall(int showIndex) {
        return first(alive(eq("showIndex", showIndex), atScoreMall()));
    }

    private BannerDto first(Specification<BannerDto> spec) {
        // firstValue returns null when nothing matches.
        return bannerRepository.findBy(spec, query -> query.sortBy(SHOW_INDEX).firstValue());
    }

    public void saveBanner(BannerDto banner) {
        bannerRepository.save(banner);
    }

    public List<BannerDto> findBannerListByType(Integer type, String orgCode, String storeId) {
        // With a storeId only the store is matched and orgCode is ignored; a null storeId with
        // orgCode "A" gives the mall banners of A, and two nulls give the score mall.
        return bannerRepository.findAll(alive(eq("type", type), place(orgCode, storeId)), SHOW_INDEX);
    }

    public List<BannerDto> findBannerListByStore(StoreDto store, String orgCode) {
        // A store without id falls back to the organization's mall, or to the score mall when
        // orgCode is null too.
        return findBannerListByType(null, orgCode, store.getId());
    }

    public Page<BannerDto> findBannerPageByOrg(String orgCode, Pageable page) {
        // A null orgCode lists every live banner, whether of a mall, a store or the score mall.
        return bannerRepository.findAll(alive(eq("organization.orgCode", orgCode)), Results.sorted(page, SHOW_INDEX));
    }
}
