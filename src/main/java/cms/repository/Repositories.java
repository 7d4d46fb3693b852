/*
 * Groups one repository per stored DTO as nested interfaces, which the considerNestedRepositories
 * setting in CmsApplication lets Spring Data find and implement. Each gets findById, save, count
 * and the Specification-based findAll through BaseRepository. Services inject the nested types
 * directly.
 */
package cms.repository;

import cms.api.dto.*;

/** The repositories of the stored DTOs, each a {@link BaseRepository}. */
public interface Repositories {

    /**
     * Provinces, cities, areas and towns form the tree that AddressApiImpl walks.
     */
    interface ProvinceAddressRepository extends BaseRepository<ProvinceAddressDto> {
    }

    interface CityAddressRepository extends BaseRepository<CityAddressDto> {
    }

    interface AreaAddressRepository extends BaseRepository<AreaAddressDto> {
    }

    interface TownAddressRepository extends BaseRepository<TownAddressDto> {
    }

    interface AnnouncementRepository extends BaseRepository<AnnouncementDto> {
    }

    /**
     * A read mark refers to its announcement by readId, not by a link.
     */
    interface MemberReadAnnouncementRepository extends BaseRepository<MemberReadAnnouncementDto> {
    }

    interface ChannelTemplateRepository extends BaseRepository<ChannelTemplateDto> {
    }

    interface ChannelRepository extends BaseRepository<ChannelDto> {
    }

    interface BannerRepository extends BaseRepository<BannerDto> {
    }

    interface LogoRepository extends BaseRepository<LogoDto> {
    }

    interface OnlineCustomerServiceRepository extends BaseRepository<OnlineCustomerServiceDto> {
    }

    interface FloorTemplateRepository extends BaseRepository<FloorTemplateDto> {
    }

    interface FloorRepository extends BaseRepository<FloorDto> {
    }

    interface FloorContentRepository extends BaseRepository<FloorContentDto> {
    }

    interface OrganizationRepository extends BaseRepository<OrganizationDto> {
    }

    interface DepositHistoryRepository extends BaseRepository<DepositHistoryDto> {
    }

    interface ConsumeHistoryRepository extends BaseRepository<ConsumeHistoryDto> {
    }

    interface OrganizationCreditsRepository extends BaseRepository<OrganizationCreditsDto> {
    }
}
