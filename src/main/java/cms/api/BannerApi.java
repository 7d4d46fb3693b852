/*
 * Declares the banner service: banners listed by page, by filter parameters, by type or by store,
 * and paged by organization, plus single-banner lookups by name or show index scoped to a mall
 * orgCode, a store id or the score mall, with save and delete.
 */
package cms.api;

import cms.api.dto.BannerDto;
import cms.api.dto.OrganizationDto;
import cms.api.dto.store.StoreDto;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 
 * Description: 首页幻灯片
 * 
 */
public interface BannerApi {

    List<BannerDto> getBannerList(Pageable page);

    List<BannerDto> getBannerListByParams(String name, Integer type, Boolean isShow, 
    		Pageable page);

    List<BannerDto> getAllBannerAtMall();

    List<BannerDto> getBannerByOrganization(OrganizationDto organizationId);

    void deleteBanner(String id);

    BannerDto findBannerById(String id);

    BannerDto findBannerByNameAtMall(String name, String orgCode);

    BannerDto findBannerByNameAtStore(String name, String storeId);

    BannerDto findBannerByNameAtScoreMall(String name);

    /**
     * showIndex is a primitive int, so callers cannot pass null here, unlike the Integer type
     * filter in getBannerListByParams.
     */
    BannerDto findBannerByShowIndexAtMall(String orgCode, int showIndex);

    BannerDto findBannerByShowIndexAtStore(int showIndex, String storeId);

    BannerDto findBannerByShowIndexAtScoreMall(int showIndex);

    void saveBanner(BannerDto banner);

    List<BannerDto> findBannerListByType(Integer type, String orgCode, String storeId);

    
    String toString();

    
    List<BannerDto> findBannerListByStore(StoreDto store, String orgCode);
    
    /**
     * 根据机构查询banner
     * @param orgCode
     * @param page
     * @return
     */
    Page<BannerDto> findBannerPageByOrg(String orgCode, Pageable page);
}
