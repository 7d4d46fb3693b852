/*
 * Declares the channel service: templates by type, channel lookup and paging, save, display
 * update, delete, and a channel-article query.
 */
package cms.api;

import cms.api.dto.ChannelDto;
import cms.api.dto.ChannelTemplateDto;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 
 * Description: 频道
 * 
 */
public interface ChannelApi {

    List<ChannelTemplateDto> getChannelTemplate(Integer type);

    List<ChannelDto> getChannelModels(String[] ids, Boolean isShow, String orgCode);

    Map saveChannel(ChannelDto channel);

    ChannelDto findByChannelId(String id);

    Page<ChannelDto> getAllChannel(Pageable page);

    Page<ChannelDto> getAllChannelByOrganizationId(Pageable page);

    Map updateChannelDisplay(List<ChannelDto> channels);

    Map deleteChannel(String id);

    /**
     * Page and size arrive as plain Integers rather than a Pageable, and the result comes back as
     * a Map keyed by String.
     */
    Map<String, Object> findChannelArticle(Integer type, Integer page, Integer size, String orgCode);

    Integer getChannelNumByOrganizationId(String organizationId);

    String toString();
}
