/*
 * Declares the article service: paged article queries by channel and date range, each with a
 * ...Score twin taking the same arguments, channel listings, save, lookup by id and queries that
 * take an isDelete flag or an orgCode.
 */
package cms.api;

import cms.api.dto.ArticleDto;
import cms.api.dto.ChannelDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ArticleApi {

    List<ArticleDto> getList(Boolean isShow, Pageable page);

    /**
     * getArticlePageScore takes exactly the same parameter list, so callers choose between the two
     * by method name alone.
     */
    Page<ArticleDto> getArticlePage(String channelId, Date startDate, Date endDate,
    		Pageable page);
    
    Page<ArticleDto> getArticlePageScore(String channelId, Date startDate, Date endDate,
    		Pageable page);
    

    Page<ArticleDto> getAllArticle(Pageable page);
    
    Page<ArticleDto> getAllArticleScore(Pageable page);

    List<ChannelDto> getChannelList();

    List<ChannelDto> getChannelListScore();
    
    Map saveArticle(ArticleDto article);

    /**
     * checkArticle and findArticleById both take one id String and return a single ArticleDto.
     */
    ArticleDto checkArticle(String id);

    Map deleteById(String id);

    /**
     * 查詢機構下面的文章
     * @param companyId
     * @param isDelete
     * @return
     */
    List<ArticleDto> getArticlesByCompany(String companyId, boolean isDelete);

    String toString();
    
    ArticleDto findArticleById(String id);
    
    Page<ArticleDto> findArticleByChannel(String channelId, String title, String orgCode, Pageable page);
    
    //获取渠道下面的文章列表
    Page<ArticleDto> findByChannelAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(ChannelDto channel, Date publishDate, String param3, Boolean isDelete, String orgCode, Pageable pageable);
    
    /**
     * Takes the same arguments as the method above, in the same order, with a title String added
     * as the second argument.
     */
    Page<ArticleDto> findByChannelAndTitleLikeAndPublishDateLessThanEqualAndParam3AndIsDeleteAndOrganizationOrgCode(ChannelDto channel, String title, Date publishDate, String param3, Boolean isDelete, String orgCode, Pageable pageable);
}
