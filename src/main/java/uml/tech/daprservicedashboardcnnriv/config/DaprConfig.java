/*
 * Registers a single DaprClient bean, built with the builder's default settings, so other beans
 * can have it injected.
 */
package uml.tech.daprservicedashboardcnnriv.config;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprClientBuilder;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DaprConfig {
    @Bean
    public DaprClient daprClient() {
        return new DaprClientBuilder().build();
    }
}
