/*
 * Lists, saves and deletes articles over Motan and lists the channels that hold them. Most queries
 * are Specs over live rows, where a null argument widens the search. The two long-named methods
 * pass straight to the derived queries of ArticleRepository, where nulls behave differently.
 */
package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.newest;

import cms.api.ArticleApi;
import cms.api.dto.*;
import cms.repository.ArticleRepository;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.*;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;

/** Articles; the ...Score variants keep those of the score mall, which belong to no organization. */
@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class ArticleApiImpl implements ArticleApi {

    private final ArticleRepository articleRepository;

    private final ChannelRepository channelRepository;

    public List<ArticleDto> getList(Boolean isShow, Pageable page) {
        // A null isShow lists every live article, shown or not.
        return Results.rows(articleRepository.findAll(alive(eq("isShow", isShow)), newest(page)));
    }

    public Page<ArticleDto> getArticlePage(String channelId, Date startDate, Date endDate, Pageable page) {
        return articleRepository.findAll(alive(eq("channel.id", channelId),
                between("publishDate", startDate, endDate)), newest(page));
    }

    public Page<ArticleDto> getArticlePageScore(String channelId, Date startDate, Date endDate, Pageable page) {
        return articleRepository.findAll(alive(eq("channel.id", channelId),
                between("publishDate", startDate, endDate), isNull("organization")), newest(page));
    }

    public Page<ArticleDto> getAllArticle(Pageable page) {
        // Articles of every organization and of the score mall together.
        return articleRepository.findAll(alive(), newest(page));
    }

    public Page<ArticleDto> getAllArticleScore(Pageable page) {
        return articleRepository.findAll(alive(isNull("organization")), newest(page));
    }

    public List<ChannelDto> getChannelList() {
        // Channels of every organization and of the score mall, in SHOW_INDEX order.
        return channelRepository.findAll(alive(), Results.SHOW_INDEX);
    }

    public List<ChannelDto> getChannelListScore() {
        return channelRepository.findAll(alive(isNull("organization")), Results.SHOW_INDEX);
    }

    public Map saveArticle(ArticleDto article) {
        return Results.saved(articleRepository.save(article));
    }

    public ArticleDto checkArticle(String id) {
        // Same lookup as findArticleById, so deleted articles are returned too.
        return findArticleById(id);
    }

    public Map deleteById(String id) {
        return Results.delete(articleRepository, id);
    }

    public List<ArticleDto> getArticlesByCompany(String companyId, boolean isDelete) {
        // Matches isDelete exactly rather than through alive, so rows with a null isDelete are
        // left out; a null companyId drops the organization filter.
        return articleRepository.findAll(all(eq("organization.id", companyId), eq("isDelete", isDelete)),
                Results.NEWEST);
    }

    public ArticleDto findArticleById(String id) {
        return articleRepository.findById(id).orElse(null);
    }

    public Page<ArticleDto> findArticleByChannel(String channelId, String title, String orgCode, Pageable page) {
        // Title matches as a substring; a null channelId, title or orgCode each widen the search.
        return articleRepository.findAll(alive(eq("channel.id", channelId), contains("title", title),
                eq("organization.orgCode", orgCode)), newest(page));
    }

    public Page<ArticleDto> findByChannelAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(ChannelDto channel, Date publishDate, String param3, Boolean isDelete, String orgCode, Pageable pageable) {
        // Unlike the Specs queries here, a null argument is not ignored: equality conditions then
        // match null columns.
        return articleRepository.findByChannelAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(channel, publishDate, param3, isDelete, orgCode, pageable);
    }

    public Page<ArticleDto> findByChannelAndTitleLikeAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(ChannelDto channel, String title, Date publishDate, String param3, Boolean isDelete, String orgCode, Pageable pageable) {
        // The title is bound as given for Like, so it must carry its own % wildcards to match part
        // of a title.
        return articleRepository.findByChannelAndTitleLikeAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(channel, title, publishDate, param3, isDelete, orgCode, pageable);
    }
}
