package cms;

import static org.assertj.core.api.Assertions.assertThat;

import cms.api.BannerApi;
import cms.api.LogoApi;
import cms.api.OnlineCSApi;
import cms.api.dto.BannerDto;
import cms.api.dto.LogoDto;
import cms.api.dto.OnlineCustomerServiceDto;
import cms.api.dto.OrganizationDto;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.test.context.jdbc.Sql;

class BannerLogoOnlineCSTest extends ServiceTest {

    @Autowired
    private BannerApi bannerApi;

    @Autowired
    private LogoApi logoApi;

    @Autowired
    private OnlineCSApi onlineCSApi;

    private void banner(String name, OrganizationDto organization, String storeId, int showIndex, boolean isShow) {
        BannerDto banner = new BannerDto();
        banner.setName(name);
        banner.setType(showIndex);
        banner.setIsShow(isShow);
        banner.setShowIndex(showIndex);
        banner.setOrganization(organization);
        banner.setStoreId(storeId);
        bannerApi.saveBanner(banner);
    }

    @Test
    void bannersAreFoundAtTheirOwnPlaceOnly() {
        OrganizationDto organization = organization("bn-place");
        banner("mall", organization, null, 101, true);
        banner("store", organization, "s1", 102, true);
        banner("score", null, null, 103, true);
        assertThat(bannerApi.findBannerByNameAtMall("mall", "bn-place").getShowIndex()).isEqualTo(101);
        assertThat(bannerApi.findBannerByShowIndexAtMall("bn-place", 101).getName()).isEqualTo("mall");
        assertThat(bannerApi.findBannerByNameAtStore("store", "s1").getShowIndex()).isEqualTo(102);
        assertThat(bannerApi.findBannerByShowIndexAtStore(102, "s1").getName()).isEqualTo("store");
        assertThat(bannerApi.findBannerByNameAtScoreMall("score").getShowIndex()).isEqualTo(103);
        assertThat(bannerApi.findBannerByShowIndexAtScoreMall(103).getName()).isEqualTo("score");
        assertThat(bannerApi.findBannerByNameAtMall("store", "bn-place")).isNull();
        assertThat(bannerApi.findBannerByNameAtStore("mall", "s1")).isNull();
        assertThat(bannerApi.findBannerByShowIndexAtScoreMall(101)).isNull();
    }

    @Test
    void bannerParamsFilterWhenSetAndDeletedBannersLeave() {
        banner("param-a", null, null, 201, true);
        banner("param-b", null, null, 202, false);
        PageRequest page = PageRequest.of(0, 100);
        assertThat(bannerApi.getBannerListByParams("param-", null, null, page)).hasSize(2);
        assertThat(bannerApi.getBannerListByParams("param-b", null, null, page)).extracting("name").containsExactly("param-b");
        assertThat(bannerApi.getBannerListByParams("param-", 201, null, page)).extracting("name").containsExactly("param-a");
        assertThat(bannerApi.getBannerListByParams("param-", null, false, page)).extracting("name").containsExactly("param-b");
        bannerApi.deleteBanner(bannerApi.findBannerByShowIndexAtScoreMall(201).getId());
        assertThat(bannerApi.getBannerList(page)).extracting("name").contains("param-b").doesNotContain("param-a");
    }

    @Test
    void aLogoIsFoundByItsOrganization() {
        LogoDto logo = new LogoDto();
        logo.setImageUrl("logo.png");
        logo.setOrganization(organization("logo-org"));
        logoApi.saveLogo(logo);
        assertThat(logoApi.findLogoByOrganization(logo.getOrganization())).extracting(LogoDto::getImageUrl).containsExactly("logo.png");
    }

    @Test
    @Sql(statements = "INSERT INTO online_customer_service_dto (id, name, account, type, is_show) VALUES "
            + "('cs1', 'qq-a', 'a', 1, TRUE), ('cs2', 'qq-b', 'b', 1, TRUE), ('cs3', 'qq-c', 'c', 1, FALSE), ('cs4', 'tel', 'd', 2, TRUE)")
    void onlineServiceIsListedByTypeAndShownAPageAtATime() {
        assertThat(onlineCSApi.getOnlineCustomerServiceList(1, true, PageRequest.of(0, 10)))
                .extracting(OnlineCustomerServiceDto::getName).containsExactlyInAnyOrder("qq-a", "qq-b");
        assertThat(onlineCSApi.getOnlineCustomerServiceList(1, true, PageRequest.of(1, 1))).hasSize(1);
    }
}
