package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.SHOW_INDEX;

import cms.api.BannerApi;
import cms.api.dto.BannerDto;
import cms.api.dto.OrganizationDto;
import cms.api.dto.store.StoreDto;
import cms.repository.BannerRepository;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.List;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

/**
 * Banners, in display order (showIndex).
 */
@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class BannerApiImpl implements BannerApi {

    private final BannerRepository bannerRepository;

    @Override
    public List<BannerDto> getBannerList(Pageable page) {
        return getBannerListByParams(null, null, null, page);
    }

    @Override
    public List<BannerDto> getBannerListByParams(String name, Integer type, Boolean isShow, Pageable page) {
        return bannerRepository.findAll(alive(contains("name", name), eq("type", type), eq("isShow", isShow)),
                Results.sorted(page, SHOW_INDEX)).getContent();
    }

    @Override
    public List<BannerDto> getAllBannerAtMall() {
        return bannerRepository.findAll(alive(atMall(null)), SHOW_INDEX);
    }

    @Override
    public List<BannerDto> getBannerByOrganization(OrganizationDto organizationId) {
        return bannerRepository.findAll(alive(eq("organization.id", organizationId.getId())), SHOW_INDEX);
    }

    @Override
    public void deleteBanner(String id) {
        Results.delete(bannerRepository, id);
    }

    @Override
    public BannerDto findBannerById(String id) {
        return bannerRepository.findById(id).orElse(null);
    }

    @Override
    public BannerDto findBannerByNameAtMall(String name, String orgCode) {
        return first(alive(contains("name", name), atMall(orgCode)));
    }

    @Override
    public BannerDto findBannerByNameAtStore(String name, String storeId) {
        return first(alive(contains("name", name), eq("storeId", storeId)));
    }

    @Override
    public BannerDto findBannerByNameAtScoreMall(String name) {
        return first(alive(contains("name", name), atScoreMall()));
    }

    @Override
    public BannerDto findBannerByShowIndexAtMall(String orgCode, int showIndex) {
        return first(alive(eq("showIndex", showIndex), atMall(orgCode)));
    }

    @Override
    public BannerDto findBannerByShowIndexAtStore(int showIndex, String storeId) {
        return first(alive(eq("showIndex", showIndex), eq("storeId", storeId)));
    }

    @Override
    public BannerDto findBannerByShowIndexAtScoreMall(int showIndex) {
        return first(alive(eq("showIndex", showIndex), atScoreMall()));
    }

    private BannerDto first(Specification<BannerDto> spec) {
        return bannerRepository.findBy(spec, query -> query.sortBy(SHOW_INDEX).firstValue());
    }

    @Override
    public void saveBanner(BannerDto banner) {
        bannerRepository.save(banner);
    }

    @Override
    public List<BannerDto> findBannerListByType(Integer type, String orgCode, String storeId) {
        return bannerRepository.findAll(alive(eq("type", type), place(orgCode, storeId)), SHOW_INDEX);
    }

    @Override
    public List<BannerDto> findBannerListByStore(StoreDto store, String orgCode) {
        return findBannerListByType(null, orgCode, store.getId());
    }

    @Override
    public Page<BannerDto> findBannerPageByOrg(String orgCode, Pageable page) {
        return bannerRepository.findAll(alive(eq("organization.orgCode", orgCode)), Results.sorted(page, SHOW_INDEX));
    }
}
