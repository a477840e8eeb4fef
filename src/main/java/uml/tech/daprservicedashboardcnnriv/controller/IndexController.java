/*
 * Serves a debug page at the application root. Because this is a plain @Controller, the returned
 * ModelAndView is resolved as the view named debug-all.html rather than written as a response
 * body.
 */
package uml.tech.daprservicedashboardcnnriv.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@CrossOrigin
@RequestMapping("")
public class IndexController {

    @GetMapping
    public ModelAndView index() {
        return new ModelAndView("debug-all.html");
    }
}
