/*
 * Boots the service as a Spring Boot application whose JPA repositories include nested interfaces,
 * and wires Motan RPC around it. The annotation bean scans cms.service, and each @MotanService
 * found there names cmsServiceConfig. That config exports over the protocol bean named motan
 * through the registry bean named localRegistry. These bean names are the links between the beans,
 * so renaming one breaks the others. The registry heartbeat switch is opened only once the
 * application is ready.
 */
package cms;

import com.weibo.api.motan.common.MotanConstants;
import com.weibo.api.motan.config.springsupport.*;
import com.weibo.api.motan.util.MotanSwitcherUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Bean;
import org.springframework.context.event.EventListener;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/** Starts the service and exports each {@code @MotanService} of {@code cms.service} over Motan. */
@SpringBootApplication
@EnableJpaRepositories(considerNestedRepositories = true)
public class CmsApplication {

    public static void main(String[] args) {
        SpringApplication.run(CmsApplication.class, args);
    }

    /**
     * Static so Spring can build this scanner without first creating the configuration class.
     */
    @Bean
    public static AnnotationBean motanAnnotationBean() {
        AnnotationBean annotationBean = new AnnotationBean();
        annotationBean.setPackage("cms.service");
        return annotationBean;
    }

    @Bean(name = "motan")
    public ProtocolConfigBean motanProtocol() {
        ProtocolConfigBean protocol = new ProtocolConfigBean();
        protocol.setName("motan");
        protocol.setSerialization("hessian2");
        return protocol;
    }

    @Bean(name = "localRegistry")
    public RegistryConfigBean localRegistry() {
        RegistryConfigBean registry = new RegistryConfigBean();
        registry.setRegProtocol("local");
        return registry;
    }

    @Bean(name = "cmsServiceConfig")
    public BasicServiceConfigBean cmsServiceConfig(@Value("${motan.port}") int port) {
        BasicServiceConfigBean config = new BasicServiceConfigBean();
        // Refers to the protocol bean by its name; with motan.port=8002 the export is
        // "motan:8002".
        config.setExport("motan:" + port);
        config.setRegistry("localRegistry");
        config.setShareChannel(true);
        return config;
    }

    @EventListener(ApplicationReadyEvent.class)
    public void openHeartbeat() {
        MotanSwitcherUtil.setSwitcherValue(MotanConstants.REGISTRY_HEARTBEAT_SWITCHER, true);
    }
}
