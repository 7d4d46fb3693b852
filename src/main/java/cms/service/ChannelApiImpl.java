/*
 * Keeps channel templates and channels over Motan, changes how channels are shown in bulk, and
 * groups articles by channel. Lists use Specs over live rows, where a null argument widens the
 * search, and channels come in SHOW_INDEX order.
 */
package cms.service;

import static cms.repository.Specs.*;
import static cms.service.Results.SHOW_INDEX;

import cms.api.ChannelApi;
import cms.api.dto.*;
import cms.repository.ArticleRepository;
import cms.repository.Repositories.*;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;
import java.util.*;
import lombok.RequiredArgsConstructor;
import org.springframework.data.domain.*;

@MotanService(basicService = "cmsServiceConfig")
@RequiredArgsConstructor
public class ChannelApiImpl implements ChannelApi {

    private final ChannelTemplateRepository channelTemplateRepository;

    private final ChannelRepository channelRepository;

    private final ArticleRepository articleRepository;

    public List<ChannelTemplateDto> getChannelTemplate(Integer type) {
        return channelTemplateRepository.findAll(alive(eq("type", type)), Results.NEWEST);
    }

    public List<ChannelDto> getChannelModels(String[] ids, Boolean isShow, String orgCode) {
        // A null ids array drops the id condition; a null isShow or orgCode widens the search
        // likewise.
        return channelRepository.findAll(alive(in("id", ids == null ? null : Arrays.asList(ids)),
                eq("isShow", isShow), eq("organization.orgCode", orgCode)), SHOW_INDEX);
    }

    public Map saveChannel(ChannelDto channel) {
        return Results.saved(channelRepository.save(channel));
    }

    public ChannelDto findByChannelId(String id) {
        return channelRepository.findById(id).orElse(null);
    }

    public Page<ChannelDto> getAllChannel(Pageable page) {
        return channelRepository.findAll(alive(), Results.sorted(page, SHOW_INDEX));
    }

    public Page<ChannelDto> getAllChannelByOrganizationId(Pageable page) {
        // Lists all live channels, sorted first by organization id and then by SHOW_INDEX.
        return channelRepository.findAll(alive(), Results.sorted(page, Sort.by("organization.id").and(SHOW_INDEX)));
    }

    public Map updateChannelDisplay(List<ChannelDto> channels) {
        // Only isShow and showIndex are copied onto the stored channel; entries with a null or
        // unknown id are skipped, and findById does not skip deleted channels.
        long updated = channels.stream().filter(channel -> Optional.ofNullable(channel.getId())
                .flatMap(channelRepository::findById).map(stored -> {
                    stored.setIsShow(channel.getIsShow());
                    stored.setShowIndex(channel.getShowIndex());
                    // Each save stands on its own, so channels saved before a skipped one stay
                    // changed.
                    return channelRepository.save(stored);
                }).isPresent()).count();
        // Three channels with one unknown pass false and "2 of 3 updated" to Results.of; an empty
        // list passes true and "0 of 0 updated".
        return Results.of(updated == channels.size(), updated + " of " + channels.size() + " updated");
    }

    public Map deleteChannel(String id) {
        return Results.delete(channelRepository, id);
    }

    public Map<String, Object> findChannelArticle(Integer type, Integer page, Integer size, String orgCode) {
        // LinkedHashMap keeps SHOW_INDEX order; two channels with the same name share one key, and
        // the later one replaces the earlier.
        Map<String, Object> result = new LinkedHashMap<>();
        for (ChannelDto channel : channelRepository.findAll(alive(eq("type", type), eq("isShow", true),
                eq("organization.orgCode", orgCode)), SHOW_INDEX)) {
            // One page of articles per channel with a zero-based page: page 0 and size 4 give each
            // channel's first four articles in NEWEST order.
            result.put(channel.getName(), articleRepository.findAll(alive(eq("channel.id", channel.getId())),
                    PageRequest.of(page, size, Results.NEWEST)));
        }
        return result;
    }

    public Integer getChannelNumByOrganizationId(String organizationId) {
        // Counts live channels; a null organizationId counts all of them, and the long count is
        // cast to int.
        return (int) channelRepository.count(alive(eq("organization.id", organizationId)));
    }
}
