package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.SHOW_INDEX;

import cms.api.ChannelApi;
import cms.api.dto.ChannelDto;
import cms.api.dto.ChannelTemplateDto;
import cms.repository.ArticleRepository;
import cms.repository.ChannelRepository;
import cms.repository.ChannelTemplateRepository;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class ChannelApiImpl implements ChannelApi {

    private final ChannelTemplateRepository channelTemplateRepository;

    private final ChannelRepository channelRepository;

    private final ArticleRepository articleRepository;

    @Override
    public List<ChannelTemplateDto> getChannelTemplate(Integer type) {
        return channelTemplateRepository.findAll(alive(eq("type", type)), Results.NEWEST);
    }

    @Override
    public List<ChannelDto> getChannelModels(String[] ids, Boolean isShow, String orgCode) {
        return channelRepository.findAll(alive(in("id", ids == null ? null : Arrays.asList(ids)),
                eq("isShow", isShow), eq("organization.orgCode", orgCode)), SHOW_INDEX);
    }

    @Override
    public Map saveChannel(ChannelDto channel) {
        return Results.saved(channelRepository.save(channel));
    }

    @Override
    public ChannelDto findByChannelId(String id) {
        return channelRepository.findById(id).orElse(null);
    }

    @Override
    public Page<ChannelDto> getAllChannel(Pageable page) {
        return channelRepository.findAll(alive(), Results.sorted(page, SHOW_INDEX));
    }

    /** All channels, by organization and then by display order. */
    @Override
    public Page<ChannelDto> getAllChannelByOrganizationId(Pageable page) {
        return channelRepository.findAll(alive(), Results.sorted(page, Sort.by("organization.id").and(SHOW_INDEX)));
    }

    /** Stores each channel's isShow and showIndex on the stored channel. */
    @Override
    public Map updateChannelDisplay(List<ChannelDto> channels) {
        boolean allFound = true;
        for (ChannelDto channel : channels) {
            ChannelDto stored = channel.getId() == null ? null : channelRepository.findById(channel.getId()).orElse(null);
            if (stored == null) {
                allFound = false;
                continue;
            }
            stored.setIsShow(channel.getIsShow());
            stored.setShowIndex(channel.getShowIndex());
            channelRepository.save(stored);
        }
        return allFound ? Results.of(true, "updated") : Results.of(false, "a channel was not found");
    }

    @Override
    public Map deleteChannel(String id) {
        return Results.delete(channelRepository, id);
    }

    /** For each shown channel of type, keyed by its name, page page of size of its articles. */
    @Override
    public Map<String, Object> findChannelArticle(Integer type, Integer page, Integer size, String orgCode) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (ChannelDto channel : channelRepository.findAll(alive(eq("type", type), eq("isShow", true),
                eq("organization.orgCode", orgCode)), SHOW_INDEX)) {
            result.put(channel.getName(), articleRepository.findAll(alive(eq("channel.id", channel.getId())),
                    PageRequest.of(page, size, Results.NEWEST)));
        }
        return result;
    }

    @Override
    public Integer getChannelNumByOrganizationId(String organizationId) {
        return (int) channelRepository.count(alive(eq("organization.id", organizationId)));
    }
}
