/*
 * Runs the cms services against an in-memory H2 database that all tests share, seeded once from
 * address.sql. Tests call the Spring beans directly, except one that goes through a Motan referer
 * on port 18002, and they build DTOs from lenient JSON. Rows stay between tests, so each test uses
 * its own orgCodes, names, show indexes or dates and sees only its own rows.
 */
package cms;

import static org.assertj.core.api.Assertions.*;

import cms.api.*;
import cms.api.dto.*;
import cms.api.vo.OrganizationSaveVo;
import com.alibaba.fastjson.JSON;
import com.weibo.api.motan.config.*;
import java.math.BigDecimal;
import java.text.ParseException;
import java.time.LocalDate;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.*;
import org.springframework.data.domain.*;
import org.springframework.test.context.jdbc.Sql;

/**
 * DB_CLOSE_DELAY=-1 keeps the in-memory database open for the whole JVM, and motan.port must match
 * the direct URL in motan(...).
 */
@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:cms;DB_CLOSE_DELAY=-1", "motan.port=18002"})
@Sql(scripts = "/address.sql", executionPhase = Sql.ExecutionPhase.BEFORE_TEST_CLASS)
@ExtendWith(OutputCaptureExtension.class)
class CmsServiceTest {

    // 99 rows is enough for every list these tests build on one page.
    private static final PageRequest PAGE = PageRequest.of(0, 99);

    @Autowired
    private AddressApi addressApi;
    @Autowired
    private AnnouncementApi announcementApi;
    @Autowired
    private MemberReadAnnouncementApi memberReadAnnouncementApi;
    @Autowired
    private ChannelApi channelApi;
    @Autowired
    private ArticleApi articleApi;
    @Autowired
    private BannerApi bannerApi;
    @Autowired
    private LogoApi logoApi;
    @Autowired
    private OnlineCSApi onlineCSApi;
    @Autowired
    private FloorApi floorApi;
    @Autowired
    private FloorContentApi floorContentApi;
    @Autowired
    private FloorTemplateApi floorTemplateApi;
    @Autowired
    private OrganizationApi organizationApi;
    @Autowired
    private OrganizationCreditsApi organizationCreditsApi;
    @Autowired
    private DepositHistoryApi depositHistoryApi;
    @Autowired
    private ConsumeHistoryApi consumeHistoryApi;

    // Builds a client that speaks Motan straight to this test's own exported services, without any
    // registry, with a request timeout of 5000 ms.
    private static <T> T motan(Class<T> api) {
        ProtocolConfig protocol = new ProtocolConfig();
        protocol.setName("motan");
        protocol.setRequestTimeout(5000);
        RefererConfig<T> referer = new RefererConfig<>();
        referer.setInterface(api);
        referer.setProtocol(protocol);
        referer.setDirectUrl("localhost:18002");
        return referer.getRef();
    }

    private static <T> T dto(Class<T> type, String json) {
        // fastjson accepts single quotes and unquoted keys, so the tests can write {orgCode:'x'}.
        return JSON.parseObject(json, type);
    }

    private OrganizationDto organization(String orgCode) {
        // Saves a bare organization that has only its orgCode.
        return organizationApi.saveOrganization(dto(OrganizationDto.class, "{orgCode:'" + orgCode + "'}"));
    }

    @Test
    void aMotanCallerGetsTheCitiesOfAProvince() {
        // Expects the two city rows of province 1 in address.sql to arrive over RPC.
        assertThat(motan(AddressApi.class).findCityAddressList("1")).extracting("cityName")
                .containsExactlyInAnyOrder("Hangzhou", "Ningbo");
    }

    @Test
    void addressNodesAreFoundByParentCodeAndToldByTheirChildrenShortNameAndCode() {
        // All the expected codes and names come from address.sql.
        assertThat(addressApi.findAreaAddressList(dto(CityAddressDto.class, "{cityCode:'C11'}"))).extracting("id").containsExactly("111");
        assertThat(addressApi.findTownAddressList("111")).extracting("id").containsExactly("1111");
        assertThat(addressApi.findByaddressCode("1111")).isTrue();
        assertThat(addressApi.findByaddressCode("11")).isFalse();
        assertThat(addressApi.areaNodeList("1")).isEqualTo(Map.of(11, "Hangzhou", 12, "Ningbo"));
        assertThat(addressApi.findShortNameById("111")).isEqualTo("XH");
        assertThat(addressApi.transTotrdCode("111", 3, "old", "11")).isEqualTo("A111");
        assertThat(addressApi.transTotrdCode("", 3, "old", "11")).isEqualTo("C11");
        assertThat(addressApi.transTotrdCode("999", 3, "old")).isEqualTo("old");
    }

    private String announce(String orgCode, String title, long createDate) {
        // createDate is given in milliseconds so the newest-first order is fixed and doesn't
        // depend on save time; BaseDomainDto fills createDate only when it is null.
        AnnouncementDto announcement = dto(AnnouncementDto.class, "{title:'" + title + "',createDate:" + createDate + "}");
        announcement.setOrganization(organization(orgCode));
        return announcementApi.saveAnnouncement(announcement);
    }

    @Test
    void aMemberReadsTheAnnouncementsOfItsOrganization() {
        String read = announce("an-own", "read", 1);
        announce("an-own", "unread", 2);
        announce("an-other", "other", 3);
        // The read record points at the first announcement through readId, the id that
        // saveAnnouncement returns.
        memberReadAnnouncementApi.updateIsRead(dto(MemberReadAnnouncementDto.class, "{userId:'u1',readId:'" + read + "'}"));
        // Expects only an-own's announcements, newest first, with isRead true for the one marked
        // read and false for the other.
        assertThat(announcementApi.getUserZAnnouncement(PAGE, "u1", null, "an-own").getRows())
                .extracting("title", "isRead").containsExactly(tuple("unread", false), tuple("read", true));
    }

    @Test
    void announcementListsKeepTheirBoundsAndLeaveDeletedOnes() {
        announce("an-rules", "old", 1_000_000);
        announce("an-rules", "mid", 2_000_000);
        String deleted = announce("an-rules", "new", 3_000_000);
        // Only mid, at 2,000,000 ms, lies between 1,500,000 and 2,500,000; old and new fall
        // outside.
        assertThat(announcementApi.getList(new Date(1_500_000), new Date(2_500_000), PAGE)).extracting("title").containsExactly("mid");
        assertThat(announcementApi.deleteAnnouncement(deleted)).containsEntry("success", true);
        assertThat(announcementApi.getShowAnnouncementByOrgCode(1, "an-rules")).extracting("title").containsExactly("mid");
        // Deletion is soft: the row can still be fetched by id and has isDelete true.
        assertThat(announcementApi.getAnnouncement(deleted).getIsDelete()).isTrue();
        // An unknown id must give success=false.
        assertThat(announcementApi.deleteAnnouncement("unknown")).containsEntry("success", false);
    }

    private ChannelDto channel(OrganizationDto organization, String name, boolean isShow, String... articles) {
        ChannelDto channel = dto(ChannelDto.class, "{type:1,name:'" + name + "',isShow:" + isShow + "}");
        channel.setOrganization(organization);
        channelApi.saveChannel(channel);
        for (int i = 0; i < articles.length; i++) {
            // Article i gets publishDate and createDate of i ms, so the first article is the
            // oldest and the last the newest.
            ArticleDto article = dto(ArticleDto.class, "{param3:'p',title:'" + articles[i] + "',publishDate:" + i + ",createDate:" + i + "}");
            article.setChannel(channel);
            article.setOrganization(organization);
            articleApi.saveArticle(article);
        }
        return channel;
    }

    @Test
    void shownChannelsOfAnOrganizationComeWithAPageOfTheirArticles() {
        OrganizationDto organization = organization("ch-job");
        channel(organization, "news", true, "n1", "n2");
        channel(organization, "help", true, "h1");
        channel(organization, "hidden", false, "x1");
        // Expects only the shown channels as keys, each with a page of its articles; with these
        // arguments news holds only n2, its newest article.
        var result = channelApi.findChannelArticle(1, 0, 1, "ch-job");
        assertThat(result).containsOnlyKeys("news", "help");
        assertThat((Page<?>) result.get("news")).extracting("title").containsExactly("n2");
    }

    @Test
    void articlesKeepTheirDateAndPlaceAndChannelsTheirCount() {
        OrganizationDto organization = organization("ch-rules");
        ChannelDto channel = channel(organization, "dated", true, "early", "late");
        channel(organization, "hidden", false);
        // A publishDate of at most new Date(0) keeps early (0 ms) and drops late (1 ms).
        assertThat(articleApi.findByChannelAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(
                channel, new Date(0), "p", false, "ch-rules", PAGE)).extracting("title").containsExactly("early");
        assertThat(articleApi.getAllArticleScore(PAGE)).extracting("title").doesNotContain("early");
        assertThat(articleApi.deleteById("unknown")).containsEntry("success", false);
        // Expects both channels when isShow is null, and only hidden when it is false.
        assertThat(channelApi.getChannelModels(null, null, "ch-rules")).hasSize(2);
        assertThat(channelApi.getChannelModels(null, false, "ch-rules")).extracting("name").containsExactly("hidden");
        channelApi.deleteChannel(channel.getId());
        // After one of the two channels is deleted, only one is counted.
        assertThat(channelApi.getChannelNumByOrganizationId(organization.getId())).isEqualTo(1);
    }

    private void banner(String name, OrganizationDto organization, String storeId, int showIndex) {
        BannerDto banner = dto(BannerDto.class, "{name:'" + name + "',type:" + showIndex + ",showIndex:" + showIndex + "}");
        // Even show indexes are shown and odd ones hidden, e.g. 102 and 202 are shown while 101,
        // 103 and 201 are hidden.
        banner.setIsShow(showIndex % 2 == 0);
        banner.setOrganization(organization);
        banner.setStoreId(storeId);
        bannerApi.saveBanner(banner);
    }

    @Test
    void bannersAreFoundAtTheirOwnPlaceOnly() {
        // The three banners sit at an organization's mall, at store s1, and, with neither set, at
        // the score mall; show indexes 101 to 103 appear in no other test.
        banner("mall", organization("bn"), null, 101);
        banner("store", organization("bn"), "s1", 102);
        banner("score", null, null, 103);
        assertThat(bannerApi.findBannerByNameAtMall("mall", "bn").getShowIndex()).isEqualTo(101);
        assertThat(bannerApi.findBannerByShowIndexAtStore(102, "s1").getName()).isEqualTo("store");
        assertThat(bannerApi.findBannerByNameAtScoreMall("score").getShowIndex()).isEqualTo(103);
        // A banner is found only at its own place: the store banner is not found at the mall, and
        // the mall banner not at the store.
        assertThat(bannerApi.findBannerByNameAtMall("store", "bn")).isNull();
        assertThat(bannerApi.findBannerByNameAtStore("mall", "s1")).isNull();
    }

    @Test
    void bannerParamsFilterWhenSetAndDeletedBannersLeave() {
        banner("param-a", null, null, 201);
        banner("param-b", null, null, 202);
        // The param- prefix keeps banners from other tests out of these lists.
        assertThat(bannerApi.getBannerListByParams("param-", null, null, PAGE)).extracting("name").containsExactly("param-a", "param-b");
        assertThat(bannerApi.getBannerListByParams("param-", 201, null, PAGE)).extracting("name").containsExactly("param-a");
        // isShow true leaves only param-b, which its even index 202 made shown.
        assertThat(bannerApi.getBannerListByParams("param-", null, true, PAGE)).extracting("name").containsExactly("param-b");
        bannerApi.deleteBanner(bannerApi.findBannerByNameAtScoreMall("param-a").getId());
        assertThat(bannerApi.getBannerList(PAGE)).extracting("name").contains("param-b").doesNotContain("param-a");
    }

    @Test
    void aLogoIsFoundByItsOrganization() {
        LogoDto logo = new LogoDto();
        logo.setOrganization(organization("logo"));
        logoApi.saveLogo(logo);
        // Expects the one logo just saved for this new organization.
        assertThat(logoApi.findLogoByOrganization(logo.getOrganization())).extracting("id").containsExactly(logo.getId());
    }

    @Test
    @Sql(statements = "INSERT INTO online_customer_service_dto (id, name, type, is_show) VALUES "
            + "('cs1', 'a', 1, TRUE), ('cs2', 'b', 1, TRUE), ('cs3', 'c', 1, FALSE), ('cs4', 'd', 2, TRUE)")
    void onlineServiceIsListedByTypeAndShownAPageAtATime() {
        // Of the four inserted rows, a and b are type 1 and shown; cs3 is hidden and cs4 is type
        // 2.
        assertThat(onlineCSApi.getOnlineCustomerServiceList(1, true, PAGE)).extracting("name").containsExactlyInAnyOrder("a", "b");
        // Page 1 of size 1 holds the second of the two matches.
        assertThat(onlineCSApi.getOnlineCustomerServiceList(1, true, PageRequest.of(1, 1))).hasSize(1);
    }

    private FloorTemplateDto template(String orgCode) {
        FloorTemplateDto template = dto(FloorTemplateDto.class, "{name:'home page'}");
        template.setOrganization(organization(orgCode));
        floorTemplateApi.saveBean(template);
        return template;
    }

    private FloorDto floor(FloorTemplateDto template, String... contents) {
        FloorDto floor = new FloorDto();
        floor.setFloorTemplate(template);
        // The floor takes the template's organization, which findFloorContent and checkFloorNum
        // look up by orgCode and by id.
        floor.setOrganization(template.getOrganization());
        floorApi.saveFloor(floor);
        for (String name : contents) {
            FloorContentDto content = dto(FloorContentDto.class, "{name:'" + name + "'}");
            content.setFloor(floor);
            floorContentApi.saveContent(content);
        }
        return floor;
    }

    @Test
    void theFloorsOfAnOrganizationComeWithTheirContents() {
        FloorTemplateDto template = template("fl-job");
        FloorDto first = floor(template, "a", "b");
        FloorDto second = floor(template, "c");
        // Only the organization code is given, and the map must hold both floors of fl-job with
        // their own contents.
        var contents = floorApi.findFloorContent(null, "fl-job", null);
        assertThat(contents).containsOnlyKeys(first.getId(), second.getId());
        assertThat(contents.get(first.getId())).extracting("name").containsExactlyInAnyOrder("a", "b");
    }

    @Test
    void aFloorTemplateIsSavedFoundListedAndDeleted() {
        FloorTemplateDto template = template("fl-tpl");
        assertThat(floorTemplateApi.findDataById(template.getId()).getName()).isEqualTo("home page");
        assertThat(floorTemplateApi.getFloorTemplates("home", "fl-tpl", PAGE)).hasSize(1);
        floorTemplateApi.deleteDataById(template.getId());
        // After the soft delete, the template no longer appears in the listing.
        assertThat(floorTemplateApi.getFloorTemplates("home", "fl-tpl", PAGE)).isEmpty();
    }

    @Test
    void floorsAreCountedFilteredAndDeleted() {
        FloorTemplateDto template = template("fl-rules");
        FloorDto kept = floor(template, "red", "blue");
        FloorDto deleted = floor(template);
        // count returns a long, hence 2L.
        assertThat(floorApi.checkFloorNum(template.getOrganization())).containsEntry("num", 2L);
        floorApi.deleteFloor(deleted.getId());
        assertThat(floorApi.checkFloorNum(template.getOrganization())).containsEntry("num", 1L);
        assertThat(floorApi.getFloorsByFloorTemplate(template, false)).extracting("id").containsExactly(kept.getId());
        // With isDelete true the deleted floor comes back, so deletion only marks it.
        assertThat(floorApi.getFloorsByFloorTemplate(template, true)).extracting("id").containsExactly(deleted.getId());
        // The name part re matches red but not blue.
        assertThat(floorContentApi.getFloorContentByFloorChoice(kept.getId(), "re", PAGE)).extracting("name").containsExactly("red");
        assertThat(floorApi.deleteFloor("unknown")).containsEntry("success", false);
    }

    private OrganizationDto deposited(String orgCode, String money) {
        // depositMoney is the amount to deposit, and the map gives the user recorded on the
        // deposit row.
        OrganizationSaveVo vo = dto(OrganizationSaveVo.class, "{orgCode:'" + orgCode + "',depositMoney:" + money + "}");
        return organizationApi.saveOrganizationDetail(vo, Map.of("userId", "u1", "userName", "Ann"));
    }

    @Test
    void anOrganizationIsSavedWithADepositAndFoundByCode() {
        deposited("org-save", "100");
        OrganizationDto found = organizationApi.findOrganizationByOrgCode("org-save");
        // A direct deposit of 100 into a new organization sets both depositMoney and currentMoney
        // to 100.
        assertThat(found.getDepositMoney()).isEqualByComparingTo(found.getCurrentMoney()).isEqualByComparingTo("100");
        assertThat(depositHistoryApi.listDepositHistoryByOrganizationId(found.getId(), PAGE))
                .extracting("depositType", "depositUserName").containsExactly(tuple("direct", "Ann"));
    }

    @Test
    void anOrderIsPaidAndRefunded() {
        String id = deposited("org-pay", "100").getId();
        // Pays 10 from 100, then add refunds the same 10 for order o1, so the balance ends at 100
        // again.
        assertThat(organizationApi.organizationAccountCtrl("org-pay", BigDecimal.TEN, "card", "o1", "subtract", null))
                .containsEntry("success", true);
        organizationApi.organizationAccountCtrl("org-pay", BigDecimal.TEN, "card", "o1", "add", null);
        assertThat(organizationApi.findOrganizationById(id).getCurrentMoney()).isEqualByComparingTo("100");
        // The consumption row keeps the payment as a positive 10.
        assertThat(consumeHistoryApi.getConsumeMoneyByOrganizationId(id)).isEqualByComparingTo("10");
        assertThat(depositHistoryApi.listDepositHistoryByOrganizationId(id, PAGE)).extracting("depositType", "orderNo")
                .contains(tuple("CancelOrder", "o1"));
    }

    @Test
    void scoreIsAddedSpentAndListedBySendTypeAndDates() throws ParseException {
        // A deposit of 0 creates the organization; its score stays empty and counts as 0.
        OrganizationDto organization = deposited("org-score", "0");
        organizationApi.updateOrgScore("org-score", BigDecimal.TEN, "add");
        organizationApi.expenseOrgScore("org-score", BigDecimal.ONE, "order");
        // The send-day range runs from today to today and so covers both records; only the expense
        // has sendType order, so total is 1.
        String today = LocalDate.now().toString();
        // 0 + 10 - 1 = 9.
        assertThat(organizationApi.findOrganizationByOrgCode("org-score").getOrgScore()).isEqualByComparingTo("9");
        assertThat(organizationCreditsApi.findOrganizationCreditsByOrganizationAndSendTypeAndSendDate(
                List.of(organization), "order", today, today, PAGE)).containsEntry("total", 1L);
    }

    @Test
    void changesBelowZeroAreRefusedAndMoneyChangedOutsideIsLogged(CapturedOutput output) {
        String id = deposited("org-low", "1").getId();
        // Paying 10 from a balance of 1 would give -9, so the payment is refused and nothing is
        // written.
        assertThat(organizationApi.organizationAccountCtrl("org-low", BigDecimal.TEN, "card", "o2", "subtract", null))
                .containsEntry("success", false);
        // The score is unset and counts as 0, and 0 - 1 < 0 is refused.
        assertThat(organizationApi.expenseOrgScore("org-low", BigDecimal.ONE, "order").getSuccess()).isFalse();
        assertThat(organizationApi.findOrganizationById(id).getCurrentMoney()).isEqualByComparingTo("1");
        assertThat(consumeHistoryApi.listConsumeHistoryByOrganizationId(id, PAGE)).isEmpty();
        // A date not in the yyyy-MM-dd form must throw ParseException.
        assertThatThrownBy(() -> organizationCreditsApi.findOrganizationCreditsByOrganizationAndSendTypeAndSendDatePage(
                null, null, "17/12/2026", null, PAGE)).isInstanceOf(ParseException.class);
        OrganizationDto changed = deposited("org-changed", "1");
        // Setting currentMoney to 10 through saveOrganization bypasses the histories, which still
        // add up to 1.
        changed.setCurrentMoney(BigDecimal.TEN);
        organizationApi.saveOrganization(changed);
        organizationApi.insPectPrepaidDeposit();
        // Only org-changed differs from its histories; org-low, with 1 deposited, nothing spent
        // and currentMoney 1, agrees with them.
        assertThat(output.getOut()).contains("organization org-changed").doesNotContain("organization org-low");
    }
}
