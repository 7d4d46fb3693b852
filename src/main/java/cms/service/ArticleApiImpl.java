package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.newest;

import cms.api.ArticleApi;
import cms.api.dto.ArticleDto;
import cms.api.dto.ChannelDto;
import cms.repository.ArticleRepository;
import cms.repository.ChannelRepository;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.Date;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Articles; the ...Score variants keep those of the score mall, which belong to no organization.
 */
@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class ArticleApiImpl implements ArticleApi {

    private final ArticleRepository articleRepository;

    private final ChannelRepository channelRepository;

    @Override
    public List<ArticleDto> getList(Boolean isShow, Pageable page) {
        return articleRepository.findAll(alive(eq("isShow", isShow)), newest(page)).getContent();
    }

    @Override
    public Page<ArticleDto> getArticlePage(String channelId, Date startDate, Date endDate, Pageable page) {
        return articleRepository.findAll(alive(eq("channel.id", channelId),
                between("publishDate", startDate, endDate)), newest(page));
    }

    @Override
    public Page<ArticleDto> getArticlePageScore(String channelId, Date startDate, Date endDate, Pageable page) {
        return articleRepository.findAll(alive(eq("channel.id", channelId),
                between("publishDate", startDate, endDate), isNull("organization")), newest(page));
    }

    @Override
    public Page<ArticleDto> getAllArticle(Pageable page) {
        return articleRepository.findAll(alive(), newest(page));
    }

    @Override
    public Page<ArticleDto> getAllArticleScore(Pageable page) {
        return articleRepository.findAll(alive(isNull("organization")), newest(page));
    }

    @Override
    public List<ChannelDto> getChannelList() {
        return channelRepository.findAll(alive(), Results.SHOW_INDEX);
    }

    @Override
    public List<ChannelDto> getChannelListScore() {
        return channelRepository.findAll(alive(isNull("organization")), Results.SHOW_INDEX);
    }

    @Override
    public Map saveArticle(ArticleDto article) {
        return Results.saved(articleRepository.save(article));
    }

    @Override
    public ArticleDto checkArticle(String id) {
        return findArticleById(id);
    }

    @Override
    public Map deleteById(String id) {
        return Results.delete(articleRepository, id);
    }

    @Override
    public List<ArticleDto> getArticlesByCompany(String companyId, boolean isDelete) {
        return articleRepository.findAll(all(eq("organization.id", companyId), eq("isDelete", isDelete)),
                Results.NEWEST);
    }

    @Override
    public ArticleDto findArticleById(String id) {
        return articleRepository.findById(id).orElse(null);
    }

    @Override
    public Page<ArticleDto> findArticleByChannel(String channelId, String title, String orgCode, Pageable page) {
        return articleRepository.findAll(alive(eq("channel.id", channelId), contains("title", title),
                eq("organization.orgCode", orgCode)), newest(page));
    }

    @Override
    public Page<ArticleDto> findByChannelAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(ChannelDto channel, Date publishDate, String param3, Boolean isDelete, String orgCode, Pageable pageable) {
        return articleRepository.findByChannelAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(channel, publishDate, param3, isDelete, orgCode, pageable);
    }

    @Override
    public Page<ArticleDto> findByChannelAndTitleLikeAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(ChannelDto channel, String title, Date publishDate, String param3, Boolean isDelete, String orgCode, Pageable pageable) {
        return articleRepository.findByChannelAndTitleLikeAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(channel, title, publishDate, param3, isDelete, orgCode, pageable);
    }
}
