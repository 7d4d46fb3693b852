package cms;

import static org.assertj.core.api.Assertions.assertThat;

import cms.api.ArticleApi;
import cms.api.ChannelApi;
import cms.api.dto.ArticleDto;
import cms.api.dto.ChannelDto;
import cms.api.dto.OrganizationDto;
import java.util.Date;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

class ChannelArticleTest extends ServiceTest {

    @Autowired
    private ChannelApi channelApi;

    @Autowired
    private ArticleApi articleApi;

    private ChannelDto channel(OrganizationDto organization, String name, boolean isShow, int showIndex) {
        ChannelDto channel = new ChannelDto();
        channel.setName(name);
        channel.setType(1);
        channel.setIsShow(isShow);
        channel.setShowIndex(showIndex);
        channel.setOrganization(organization);
        return (ChannelDto) channelApi.saveChannel(channel).get("data");
    }

    private ArticleDto article(ChannelDto channel, String title, Date publishDate) {
        ArticleDto article = new ArticleDto();
        article.setTitle(title);
        article.setChannel(channel);
        article.setOrganization(channel.getOrganization());
        article.setPublishDate(publishDate);
        article.setParam3("p");
        return (ArticleDto) articleApi.saveArticle(article).get("data");
    }

    @Test
    void shownChannelsOfAnOrganizationComeWithAPageOfTheirArticles() {
        OrganizationDto organization = organization("ch-job");
        ChannelDto news = channel(organization, "news", true, 1);
        ChannelDto help = channel(organization, "help", true, 2);
        channel(organization, "hidden", false, 3);
        article(news, "n1", null);
        article(news, "n2", null);
        article(help, "h1", null);
        Map<String, Object> result = channelApi.findChannelArticle(1, 0, 1, "ch-job");
        assertThat(result).containsOnlyKeys("news", "help");
        assertThat((Page<?>) result.get("news")).extracting("title").containsExactly("n2");
        assertThat(((Page<?>) result.get("news")).getTotalElements()).isEqualTo(2);
    }

    @Test
    void articleQueriesKeepTheirDateAndPlace() {
        ChannelDto channel = channel(organization("ch-dates"), "dated", true, 1);
        article(channel, "early", new Date(1_000_000L));
        article(channel, "late", new Date(3_000_000L));
        assertThat(articleApi.findByChannelAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(
                channel, new Date(2_000_000L), "p", false, "ch-dates", PageRequest.of(0, 10)))
                .extracting(ArticleDto::getTitle).containsExactly("early");
        assertThat(articleApi.getAllArticleScore(PageRequest.of(0, 100))).extracting(ArticleDto::getTitle)
                .doesNotContain("early", "late");
        assertThat(articleApi.deleteById("unknown")).containsEntry("success", false);
    }

    @Test
    void channelsAreShownCountedAndDeleted() {
        OrganizationDto organization = organization("ch-count");
        ChannelDto shown = channel(organization, "shown", true, 1);
        channel(organization, "hidden", false, 2);
        String[] ids = null;
        assertThat(channelApi.getChannelModels(ids, null, "ch-count")).extracting(ChannelDto::getName)
                .containsExactly("shown", "hidden");
        assertThat(channelApi.getChannelModels(ids, true, "ch-count")).extracting(ChannelDto::getName)
                .containsExactly("shown");
        assertThat(channelApi.getChannelNumByOrganizationId(organization.getId())).isEqualTo(2);
        channelApi.deleteChannel(shown.getId());
        assertThat(channelApi.getChannelNumByOrganizationId(organization.getId())).isEqualTo(1);
    }
}
